/*
 * Binds the list_inner layout, a LinearLayout holding twelve text views, and exposes them as typed
 * fields. inflate creates the views and passes the root to bind, which looks each text view up by
 * id in a fixed order and builds the instance only when all twelve are present. The root is also
 * published as layoutWithFavorites, so that field and getRoot refer to one view. Callers fill the
 * text views; this class holds no data of its own.
 */
package com.jalsarex.logistic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalsarex.logistic.R;

public final class ListInnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actTxt;

  @NonNull
  public final TextView custEntryTxt;

  @NonNull
  public final TextView custTxt;

  @NonNull
  public final TextView custexitTxt;

  @NonNull
  public final TextView destTxt;

  @NonNull
  public final TextView detantionTxt;

  @NonNull
  public final TextView distshortTxt;

  @NonNull
  public final TextView inititaTxt;

  /**
   * This field is not looked up by id. bind assigns the root to it, so it is always the same view
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutWithFavorites;

  @NonNull
  public final TextView ldistTxt;

  @NonNull
  public final TextView lstatusTxt;

  @NonNull
  public final TextView orderTxt;

  @NonNull
  public final TextView updateetaTxt;

  private ListInnerBinding(@NonNull LinearLayout rootView, @NonNull TextView actTxt,
      @NonNull TextView custEntryTxt, @NonNull TextView custTxt, @NonNull TextView custexitTxt,
      @NonNull TextView destTxt, @NonNull TextView detantionTxt, @NonNull TextView distshortTxt,
      @NonNull TextView inititaTxt, @NonNull LinearLayout layoutWithFavorites,
      @NonNull TextView ldistTxt, @NonNull TextView lstatusTxt, @NonNull TextView orderTxt,
      @NonNull TextView updateetaTxt) {
    this.rootView = rootView;
    this.actTxt = actTxt;
    this.custEntryTxt = custEntryTxt;
    this.custTxt = custTxt;
    this.custexitTxt = custexitTxt;
    this.destTxt = destTxt;
    this.detantionTxt = detantionTxt;
    this.distshortTxt = distshortTxt;
    this.inititaTxt = inititaTxt;
    this.layoutWithFavorites = layoutWithFavorites;
    this.ldistTxt = ldistTxt;
    this.lstatusTxt = lstatusTxt;
    this.orderTxt = orderTxt;
    this.updateetaTxt = updateetaTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is always the list_inner root, which bind
    // expects. When attachToParent is set, the root is added to parent afterwards instead.
    View root = inflater.inflate(R.layout.list_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListInnerBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so a break leaves it naming the first missing text
    // view in the order below. For example, with act_txt present and cust_entry_txt missing, the
    // message names cust_entry_txt even if later views are missing too.
    missingId: {
      id = R.id.act_txt;
      TextView actTxt = rootView.findViewById(id);
      if (actTxt == null) {
        break missingId;
      }

      id = R.id.cust_entry_txt;
      TextView custEntryTxt = rootView.findViewById(id);
      if (custEntryTxt == null) {
        break missingId;
      }

      id = R.id.cust_txt;
      TextView custTxt = rootView.findViewById(id);
      if (custTxt == null) {
        break missingId;
      }

      id = R.id.custexit_txt;
      TextView custexitTxt = rootView.findViewById(id);
      if (custexitTxt == null) {
        break missingId;
      }

      id = R.id.dest_txt;
      TextView destTxt = rootView.findViewById(id);
      if (destTxt == null) {
        break missingId;
      }

      id = R.id.detantion_txt;
      TextView detantionTxt = rootView.findViewById(id);
      if (detantionTxt == null) {
        break missingId;
      }

      id = R.id.distshort_txt;
      TextView distshortTxt = rootView.findViewById(id);
      if (distshortTxt == null) {
        break missingId;
      }

      id = R.id.initita_txt;
      TextView inititaTxt = rootView.findViewById(id);
      if (inititaTxt == null) {
        break missingId;
      }

      // This step leaves id at initita_txt, but that value is never reported for it, because a
      // cast failure throws ClassCastException instead of breaking.
      LinearLayout layoutWithFavorites = (LinearLayout) rootView;

      id = R.id.ldist_txt;
      TextView ldistTxt = rootView.findViewById(id);
      if (ldistTxt == null) {
        break missingId;
      }

      id = R.id.lstatus_txt;
      TextView lstatusTxt = rootView.findViewById(id);
      if (lstatusTxt == null) {
        break missingId;
      }

      id = R.id.order_txt;
      TextView orderTxt = rootView.findViewById(id);
      if (orderTxt == null) {
        break missingId;
      }

      id = R.id.updateeta_txt;
      TextView updateetaTxt = rootView.findViewById(id);
      if (updateetaTxt == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Most are TextViews, so swapping
      // two would still compile but would tie the wrong views to fields.
      return new ListInnerBinding((LinearLayout) rootView, actTxt, custEntryTxt, custTxt,
          custexitTxt, destTxt, detantionTxt, distshortTxt, inititaTxt, layoutWithFavorites, ldistTxt,
          lstatusTxt, orderTxt, updateetaTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
