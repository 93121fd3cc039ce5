/*
 * Wires PersonInfoActivity to its layout: it looks up the avatar, nickname and phone views and
 * assigns them to the activity's fields. It sets a debouncing click listener on the back button
 * and on the nickname, password and phone rows, each calling onViewClicked, which chooses the
 * action from the view id. The four clicked views are kept so that unbind can remove their
 * listeners, after clearing the three fields; unbind works only once.
 */
package com.belvalia.xzjb.activity.person;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundImageView;
import com.belvalia.xzjb.R;

/**
 * Binds PersonInfoActivity's avatar, nickname and phone, and sends four clicks to onViewClicked.
 */
public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  private View titleBackView;

  private View nicknameView;

  private View passwordView;

  private View telView;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once if an id is missing or the view has the wrong type.
    target.head_imageView = Utils.findRequiredViewAsType(source, R.id.head_imageView, "field 'head_imageView'", RoundImageView.class);
    target.nickName_textView = Utils.findRequiredViewAsType(source, R.id.nickName_textView, "field 'nickName_textView'", TextView.class);
    target.tel_textView = Utils.findRequiredViewAsType(source, R.id.tel_textView, "field 'tel_textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    // Debouncing lets one click of a quick burst through, so a double tap on a row opens its
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname_layout, "method 'onViewClicked'");
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_layout, "method 'onViewClicked'");
    passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tel_layout, "method 'onViewClicked'");
    telView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    // target is cleared right after this check, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_imageView = null;
    target.nickName_textView = null;
    target.tel_textView = null;

    // Clearing each listener drops the views' hold on the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
    telView.setOnClickListener(null);
    telView = null;
  }
}
