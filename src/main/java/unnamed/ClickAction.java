package unnamed;

import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.example.raccoon.dialogwidget.app.activity.other.AboutActivity;

/**
 * Click listener for a HomeFragment: kind 0 opens the about screen, and any other kind opens
 * search through HomeFragment.
 */
public final class ClickAction implements View.OnClickListener {
  public final HomeFragment fragment;
  public final int kind;

  public ClickAction(HomeFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void onClick(View view) {
    // Any value other than 0, including a negative one, takes the search branch.
    if (kind == 0) {
      fragment.startActivity(new Intent(fragment.getContext(), AboutActivity.class));
    } else {
      HomeFragment.openSearch(fragment);
    }
  }
}
