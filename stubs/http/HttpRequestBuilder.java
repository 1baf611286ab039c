// Replacement for the HTTP client's request builder, which no registry here serves: it builds an
// OkHttp request.
package http;

import okhttp3.Request;

public class HttpRequestBuilder {
    private final Request.Builder builder = new Request.Builder();

    public HttpRequestBuilder url(String url) {
        builder.url(url);
        return this;
    }

    public Request build() {
        return builder.build();
    }
}
