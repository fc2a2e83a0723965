/*
 * Base for pages hosted as fragments. onAttach stores the context, onCreate registers with
 * EventBus when useEventBus returns true, and onDestroy unregisters under the same check. A
 * subclass's onCreateView must call loadView to inflate the binding, and onViewCreated then runs
 * initView. The title helpers look up title-bar views in the binding's root, and a single progress
 * dialog is reused.
 */
package com.dravetix.compass.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.dravetix.compass.R;
import com.dravetix.compass.util.PermissionUtil;

import de.greenrobot.event.EventBus;

/**
 * Pages inflate their binding in onCreateView through loadView; initView runs once the view
 * exists.
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {

    /**
     * Stays null until loadView runs, and the title helpers use it, so they need loadView first.
     */
    protected T viewBinding;
    protected Context context;
    /**
     * The page's type ("Map", "Compass", "Level"), as the host's onFragmentSwitchover names it.
     */
    protected String needChargeType;
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Used by loadView callers, showProgress and jumpToActivity; it is null before attach.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // useEventBus must return the same value here and in onDestroy, or registration and
        // unregistration fall out of step.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    protected View loadView(int layoutId, ViewGroup container, Context context) {
        // Inflates without attaching, because the fragment places the returned root in the
        // container itself.
        viewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    protected abstract void initView(View view);

    protected boolean useEventBus() {
        return false;
    }

    protected void setNeedChargeType(String type) {
        needChargeType = type;
    }

    /**
     * The left title of a main page, with its settings icon; showReturn shows the back button.
     */
    protected void setTitle(String title, boolean showReturn) {
        // The layout must contain tvTitle, llReturn and ivSetting; the settings icon is shown
        // every time.
        View root = viewBinding.getRoot();
        ((TextView) root.findViewById(R.id.tvTitle)).setText(title);
        root.findViewById(R.id.llReturn).setVisibility(showReturn ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.ivSetting).setVisibility(View.VISIBLE);
    }

    protected void setTitleCenter(String title) {
        // The layout must contain tvTitleCenter and llReturn; this variant always hides the back
        // button.
        View root = viewBinding.getRoot();
        ((TextView) root.findViewById(R.id.tvTitleCenter)).setText(title);
        root.findViewById(R.id.llReturn).setVisibility(View.GONE);
    }

    protected void jumpToActivity(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    protected void showProgress() {
        // A call while the dialog is showing does nothing, so dialogs never stack; after a
        // dismiss, a new one is created.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(context, null, "加载中...");
        }
    }

    protected void hideProgress() {
        // Calling this without a dialog, or twice, does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Implemented by the host activity to switch to the page of the given type.
     */
    public interface OnFragmentInteractionListener {
        /**
         * type is matched against values such as needChargeType.
         */
        void onFragmentSwitchover(String type);
    }
}
