/*
 * Bottom sheet with four share choices: cancel, picture, circle of friends and WX friend. The
 * constructor inflates and installs the content at once. The sheet's container is made transparent
 * so the layout's own background shows. Each tap calls the listener directly, so one must be set
 * before the sheet can be used.
 */
package com.taldavan.serviceapp.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.taldavan.serviceapp.R;

public class ShareBottomDialog extends BottomSheetDialog {

    private OnItemSelectedListener listener;

    public ShareBottomDialog(Context context) {
        super(context);
        createContentView();
    }

    public void createContentView() {
        final View view = getLayoutInflater().inflate(R.layout.view_share_dialog, null);
        setContentView(view);

        View parent = (View) view.getParent();
        parent.setBackgroundColor(Color.TRANSPARENT);

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> listener.cancelClick());

        view.findViewById(R.id.ll_share_pic).setOnClickListener(v -> listener.sharePicClick());

        view.findViewById(R.id.ll_share_cir_friends).setOnClickListener(v -> listener.shareCirFriendClick());

        view.findViewById(R.id.ll_share_wx).setOnClickListener(v -> listener.shareWxFriend());
    }

    public void setOnShareBottomDialogClickListener(OnItemSelectedListener listener){
        this.listener = listener;
    }

    /**
     * Receives the four choices; the dialog does not dismiss itself, so the implementer decides
     * when to close it.
     */
    public interface OnItemSelectedListener{
        void cancelClick();

        void sharePicClick();

        void shareCirFriendClick();

        void shareWxFriend();
    }
}
