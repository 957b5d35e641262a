package com.bytedance.bdturing;

import android.app.Dialog;
import android.widget.TextView;

import com.bytedance.bdturing.verify.request.BaseRequest;

/**
 * The verification dialog of a request. No verification server exists here, so the dialog can
 * only be closed, and closing it reports failure once.
 */
public class FloatBallScrollHelper extends Dialog {
    /** Failure code when the user closes the dialog. */
    public static final int CODE_CLOSED = 2;

    private final BdTuringCallback callback;
    private boolean reported;

    public FloatBallScrollHelper(BaseRequest request, BdTuringCallback callback) {
        super(request.getActivity());
        this.callback = callback;
        setCancelable(true);
        setCanceledOnTouchOutside(!request.isShowCloseButton());
        TextView content = new TextView(getContext());
        content.setText(request.getApiName());
        setContentView(content);
    }

    @Override
    public void dismiss() {
        if (!reported) {
            reported = true;
            callback.onFail(CODE_CLOSED, null);
        }
        super.dismiss();
    }
}
