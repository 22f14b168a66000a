/*
 * Binds SuggestionActivity's annotated view fields by looking each id up under a root view, and
 * nulls them again on unbind.
 */
package com.taldavan.serviceapp.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class SuggestionActivity_ViewBinding implements Unbinder {
  private SuggestionActivity target;

  /**
   * Uses the window's decor view as the root, so it only finds views once the activity's layout
   * has been set.
   */
  public SuggestionActivity_ViewBinding(SuggestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent under source or the view is not of the requested type;
   * the quoted field name identifies the failing field in that error.
   */
  public SuggestionActivity_ViewBinding(SuggestionActivity target, View source) {
    this.target = target;

    target.feedBackView = Utils.findRequiredViewAsType(source, R.id.tv_feed_back, "field 'feedBackView'", TextView.class);
    target.suggestionOptView = Utils.findRequiredViewAsType(source, R.id.tv_suggestion_opt, "field 'suggestionOptView'", TextView.class);
    target.fristTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'fristTitleView'", TextView.class);
    target.secondTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'secondTitleView'", TextView.class);
    target.suggestTitleView = Utils.findRequiredViewAsType(source, R.id.et_suggest_title, "field 'suggestTitleView'", EditText.class);
    target.suggestDetailsView = Utils.findRequiredViewAsType(source, R.id.et_suggest_details, "field 'suggestDetailsView'", EditText.class);
    target.historyView = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'historyView'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'submit'", TextView.class);
    target.addPhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_addPhoto, "field 'addPhotoRecyclerView'", RecyclerView.class);
  }

  /**
   * Can run once: the first call drops the target and nulls every bound field, and a second call
   * throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    SuggestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedBackView = null;
    target.suggestionOptView = null;
    target.fristTitleView = null;
    target.secondTitleView = null;
    target.suggestTitleView = null;
    target.suggestDetailsView = null;
    target.historyView = null;
    target.submit = null;
    target.addPhotoRecyclerView = null;
  }
}
