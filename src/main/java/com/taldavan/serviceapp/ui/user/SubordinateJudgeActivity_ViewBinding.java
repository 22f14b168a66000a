/*
 * Looks up the activity's judge RecyclerView in a root view, by default the window's decor view,
 * and nulls that field again in unbind, which throws IllegalStateException if called a second
 * time.
 */
package com.taldavan.serviceapp.ui.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class SubordinateJudgeActivity_ViewBinding implements Unbinder {
  private SubordinateJudgeActivity target;

  public SubordinateJudgeActivity_ViewBinding(SubordinateJudgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubordinateJudgeActivity_ViewBinding(SubordinateJudgeActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks a RecyclerView with this id, naming the field in the message.
    target.judgeView = Utils.findRequiredViewAsType(source, R.id.rv_judge, "field 'judgeView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubordinateJudgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.judgeView = null;
  }
}
