// Replacement for the HTTP client the app was built with, which no registry here serves: it hands
// each call on to OkHttp.
package http;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpClient {
    private final OkHttpClient client = new OkHttpClient();

    public Call newCall(Request request) {
        return client.newCall(request);
    }
}
