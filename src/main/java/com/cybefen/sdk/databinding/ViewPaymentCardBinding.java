/*
 * Turns the view_payment_card layout into a binding: inflate builds the view tree and bind finds
 * the NFC flag image, scanning progress bar, transparent backing view and web view by ID. The
 * llEmbeddedPaymentLayout field is not looked up but is the root itself, so it and getRoot return
 * the same object. Bind throws if any looked-up view is missing.
 */
package com.cybefen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cybefen.sdk.R;

import androidx.viewbinding.ViewBindings;

public final class ViewPaymentCardBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView icNFCFlag;

  public final ProgressBar icNFCScanningProgress;

  public final ConstraintLayout llEmbeddedPaymentLayout;

  public final View viewNFCTransparentBack;

  public final WebView webView;

  private ViewPaymentCardBinding(ConstraintLayout rootView,
      AppCompatImageView icNFCFlag, ProgressBar icNFCScanningProgress,
      ConstraintLayout llEmbeddedPaymentLayout, View viewNFCTransparentBack,
      WebView webView) {
    this.rootView = rootView;
    this.icNFCFlag = icNFCFlag;
    this.icNFCScanningProgress = icNFCScanningProgress;
    this.llEmbeddedPaymentLayout = llEmbeddedPaymentLayout;
    this.viewNFCTransparentBack = viewNFCTransparentBack;
    this.webView = webView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewPaymentCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewPaymentCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. The addView call
    // attaches the view afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewPaymentCardBinding bind(View rootView) {
    // Each lookup keeps its ID so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.icNFCFlag;
      AppCompatImageView icNFCFlag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icNFCFlag == null) {
        break missingId;
      }

      id = R.id.icNFCScanningProgress;
      ProgressBar icNFCScanningProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (icNFCScanningProgress == null) {
        break missingId;
      }

      // No lookup here, because the root doubles as this field; the layout's top-level view must
      // be a ConstraintLayout or this cast throws ClassCastException.
      ConstraintLayout llEmbeddedPaymentLayout = (ConstraintLayout) rootView;

      id = R.id.viewNFCTransparentBack;
      // Kept as a plain View, so a view of any type with this ID passes.
      View viewNFCTransparentBack = ViewBindings.findChildViewById(rootView, id);
      if (viewNFCTransparentBack == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ViewPaymentCardBinding((ConstraintLayout) rootView, icNFCFlag, icNFCScanningProgress,
          llEmbeddedPaymentLayout, viewNFCTransparentBack, webView);
    }
    // id holds the ID of the first lookup that returned null, and the message names it in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
