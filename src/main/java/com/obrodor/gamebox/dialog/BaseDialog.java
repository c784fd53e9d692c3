/*
 * Dialog with the style_dialog theme, plus a fluent builder that sets the dialog's content layout
 * and view texts and then shows it.
 */
package com.obrodor.gamebox.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.obrodor.gamebox.R;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.style_dialog);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {
        private final BaseDialog dialog;

        public Builder(Context context) {
            dialog = new BaseDialog(context);
        }

        public B setContentView(int layoutId) {
            dialog.setContentView(layoutId);
            return (B) this;
        }

        /**
         * Call only after setContentView, since the view is looked up in the content set there.
         */
        public B setText(int viewId, CharSequence text) {
            ((TextView) dialog.findViewById(viewId)).setText(text);
            return (B) this;
        }

        public BaseDialog show() {
            dialog.show();
            return dialog;
        }
    }
}
