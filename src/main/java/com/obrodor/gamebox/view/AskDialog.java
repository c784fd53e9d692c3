/*
 * The dialog builds its own view: a text box and a send button. Sending trims the text and refuses
 * empty input with a toast. Otherwise it posts the text through NetWork.askQuestion with gameHit
 * and isH5. The reply's B text is toasted, and the dialog closes only when A is "1".
 */
package com.obrodor.gamebox.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.ABResult;
import com.obrodor.gamebox.network.NetWork;
import com.obrodor.gamebox.network.OkHttpClientManager;
import com.obrodor.gamebox.util.Util;

import okhttp3.Request;

/**
 * Bottom dialog for asking a question about a game.
 */
public class AskDialog extends Dialog {

    public AskDialog(Context context, int themeResId, String gameHit, boolean isH5) {
        super(context, themeResId);
        setContentView(R.layout.dialog_ask);
        EditText etAsk = findViewById(R.id.et_ask);
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            String content = etAsk.getText().toString().trim();
            // Input made only of spaces is empty after trim, so no request is sent.
            if (content.isEmpty()) {
                Util.toast(context, "请输入问题");
                return;
            }
            NetWork.getInstance().askQuestion(isH5, gameHit, content, new OkHttpClientManager.ResultCallback<ABResult>() {
                @Override
                public void onError(Request request, Exception e) {
                    // On a network error the dialog stays open with the typed text still in place,
                    // so sending can be tried again.
                    Util.toast(context, "提问失败，请稍后再试");
                }

                @Override
                public void onResponse(ABResult response) {
                    if (response == null) {
                        // A null reply is dropped without a toast, and the dialog stays open.
                        return;
                    }
                    Util.toast(context, response.getB());
                    // Any other A keeps the dialog open, so the question can be edited and sent
                    // again.
                    if ("1".equals(response.getA())) {
                        dismiss();
                    }
                }
            });
        });
    }
}
