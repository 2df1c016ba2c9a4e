/*
 * Turns the mfsdk_view layout into a binding: inflate builds the view tree and passes its root to
 * bind. Bind finds the app bar, swipe-to-refresh container, toolbar and web view by ID. It throws
 * if any of them is missing, so every public field of a returned instance is non-null.
 */
package com.cybefen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.cybefen.sdk.R;

import androidx.viewbinding.ViewBindings;

public final class MfsdkViewBinding {
  private final LinearLayout rootView;

  public final AppBarLayout appBar;

  public final SwipeRefreshLayout swipeToRefresh;

  public final Toolbar toolbar;

  public final WebView webView;

  private MfsdkViewBinding(LinearLayout rootView, AppBarLayout appBar,
      SwipeRefreshLayout swipeToRefresh, Toolbar toolbar,
      WebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MfsdkViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MfsdkViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params.
    // Attaching happens through addView below, which throws when attachToParent is true but parent
    // is null.
    View root = inflater.inflate(R.layout.mfsdk_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MfsdkViewBinding bind(View rootView) {
    // Each lookup keeps its ID so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new MfsdkViewBinding((LinearLayout) rootView, appBar, swipeToRefresh, toolbar,
          webView);
    }
    // Reached only through a break, so id still holds the first ID whose lookup returned null;
    // getResourceName gives it in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
