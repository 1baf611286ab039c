/*
 * Shows a custom dialog with an optional title, message, text input, OK button, cancel button and
 * scan row. Callers set the fields before show(), because onCreate reads them once to build the
 * views. onCreate only makes views visible, so anything left hidden in the layout stays hidden
 * unless its text or flag is set. Clicks go through OkClickListener, CancelClickListener and
 * ScanClickListener, which read the package-private listener, inputEnabled, inputField and context
 * fields. They only report to DialogListener and never close the dialog, so the listener is
 * responsible for dismissing it.
 */
package com.jalnotix.u17football.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotix.u17football.R;

public class MessageDialog extends Dialog {

    /**
     * Kept so OkClickListener can open its validation dialog in the same context.
     */
    Context context;
    private TextView okButton;

    EditText inputField;


    private LinearLayout qrLayout;
    boolean inputEnabled = false;

    private String hintText;
    private String okText;
    private String cancelText;
    private String messageText;
    private boolean numberInput = false;
    private boolean passwordInput = false;
    private boolean cancelEnabled = false;
    private boolean scanEnabled = false;
    DialogListener listener;
    private TextView cancelButton;
    private TextView scanButton;
    private TextView titleView;

    private TextView messageView;

    private String titleText;


    public MessageDialog(Context context, DialogListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }


    public void setOkText(String okText) {
        this.okText = okText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.mydialog);
        inputField = (EditText) this.findViewById(R.id.edt_mydialog_edittext);
        messageView = (TextView) this.findViewById(R.id.mydialog_message);
        titleView = (TextView) this.findViewById(R.id.mydialog_title);
        okButton = (TextView) this.findViewById(R.id.txt_mydialog_ok);
        cancelButton = (TextView) this.findViewById(R.id.txt_mydialog_no);
        scanButton = (TextView) this.findViewById(R.id.txt_mydialog_scanqrcode);
        qrLayout = (LinearLayout) this.findViewById(R.id.ll_or_qrcode);
        // Default button labels; okText and cancelText replace them only when not empty.
        okButton.setText("OK");
        cancelButton.setText("Cancel");

        if (!TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleText);

        }


        if (!TextUtils.isEmpty(messageText)) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(messageText);
        }

        if (!TextUtils.isEmpty(okText)) {
            okButton.setVisibility(View.VISIBLE);
            okButton.setText(okText);
        }


        if (inputEnabled) {
            inputField.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(hintText)) {
                inputField.setHint(hintText);
            }

            // The phone input type takes precedence, so setting both numberInput and passwordInput
            // gives a phone keypad without masking.
            if (numberInput) {
                inputField.setInputType(InputType.TYPE_CLASS_PHONE);
            } else if (passwordInput) {
                inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }

        okButton.setOnClickListener(new OkClickListener(MessageDialog.this));

        if (cancelEnabled) {
            if (!TextUtils.isEmpty(cancelText)) {
                cancelButton.setText(cancelText);
            }
            cancelButton.setVisibility(View.VISIBLE);
            // The cancel listener is attached only in this branch, so without cancelEnabled the
            // button has no click handler.
            cancelButton.setOnClickListener(new CancelClickListener(this));
        }

        if (scanEnabled) {
            qrLayout.setVisibility(View.VISIBLE);
            scanButton.setOnClickListener(new ScanClickListener(this));
        }
    }


}
