/*
 * Bottom sheet with three choices: cancel, circle of friends and WX friend, built in the
 * constructor from its own layout. Its container is made transparent so the layout's background
 * shows. Each tap calls the listener directly, so setOnSharePicBottomDialogClickListener must be
 * called before the sheet can be used.
 */
package com.taldavan.serviceapp.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.taldavan.serviceapp.R;

public class SharePicBottomDialog extends BottomSheetDialog {

    private OnItemSelectedListener listener;

    public SharePicBottomDialog(Context context) {
        super(context);
        createContentView();
    }

    public void createContentView() {
        final View view = getLayoutInflater().inflate(R.layout.view_share_pic_dialog, null);
        setContentView(view);

        View parent = (View) view.getParent();
        parent.setBackgroundColor(Color.TRANSPARENT);

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> listener.cancelClick());

        view.findViewById(R.id.ll_share_cir_friends).setOnClickListener(v -> listener.shareCirFriendClick());

        view.findViewById(R.id.ll_share_wx).setOnClickListener(v -> listener.shareWxFriend());
    }

    public void setOnSharePicBottomDialogClickListener(OnItemSelectedListener listener){
        this.listener = listener;
    }

    /**
     * Receives the three choices; the dialog does not dismiss itself, so the implementer decides
     * when to close it.
     */
    public interface OnItemSelectedListener{
        void cancelClick();

        void shareCirFriendClick();

        void shareWxFriend();
    }
}
