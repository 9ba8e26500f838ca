/*
 * Fragment base that inflates a view binding of type VB through BaseAppActivity. Once the view
 * exists, it calls onInit and then onObserve.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;

public abstract class BaseBindingFragment<VB> extends Fragment {
  public VB vb;

  public abstract void onInit();

  public abstract void onObserve();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    vb = BaseAppActivity.inflate(this, inflater);
    return BaseAppActivity.rootOf(vb);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Both hooks run after vb has been set, so they can use the binding.
    onInit();
    onObserve();
  }

  public void toast(int resId) {
    Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
  }

  public <T extends ViewModel> T getApplicationScopeViewModel(Class<T> type) {
    // The cast requires the Application to implement ViewModelStoreOwner; view models fetched here
    // then share one store across all activities.
    return new ViewModelProvider((ViewModelStoreOwner) requireActivity().getApplication()).get(type);
  }
}
