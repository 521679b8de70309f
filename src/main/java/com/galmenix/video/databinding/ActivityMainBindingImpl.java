/*
 * Concrete binding for the main layout with its bottom tab bar. It collects ten views, from the
 * root through the tab icons, into the base class fields and stores a MainViewModel, but binds no
 * expression. Its dirty flag only records whether the first pass has run: executeBindings clears
 * it, and onFieldChange never asks for a rebind.
 */
package com.galmenix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.galmenix.video.R;
import com.galmenix.video.viewmodel.MainViewModel;

/**
 * activity_main 布局的数据绑定实现
 * */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;


    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 sizes the bindings array: slot 0 for the root and slots 1 to 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, sViewsWithIds));
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // 0 local fields, because nothing is observed. The casts follow the slot numbers in the
        // static map; for example, slot 1 is the fragment container and slot 2 the tab
        // FrameLayout.
        super(bindingComponent, root, 0,

                (TextView)bindings[3], (TextView)bindings[4],
                (TextView)bindings[8], (TextView)bindings[5],
                (FrameLayout)bindings[2], (ImageView)bindings[9],
                (ImageView)bindings[7], (TextView)bindings[6],
                (ConstraintLayout)bindings[0], (FragmentContainerView)bindings[1]);


        //容器View
        this.rootLayout.setTag(null);

        this.setRootTag(root);

        //刷新UI界面
        this.invalidateAll();
    }

    //代表其中的对应的View层的状态，通知更新UI了
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the only flag, and it marks a pass as pending until executeBindings clears
            // it.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    //数据绑定
    @Override
    public boolean setVariable(int variableId,@Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.setViewModel((MainViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        // Only stores the model: no flag is set and no rebind is requested, since executeBindings
        // reads nothing from it.
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so the pass only clears the pending flag that
            // hasPendingBindings reports.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No LiveData or observable is registered, so no change ever triggers a rebind.
        return false;
    }

    static {
        // Every view except the root is found by id, and each id maps to its slot in the bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content_fl, 1);
        sViewsWithIds.put(R.id.main_bottom_tab_fl, 2);
        sViewsWithIds.put(R.id.main_bottom_home_tv, 3);
        sViewsWithIds.put(R.id.main_bottom_hot_tv, 4);
        sViewsWithIds.put(R.id.main_bottom_sw_tv, 5);
        sViewsWithIds.put(R.id.main_bottom_welfare_tv, 6);
        sViewsWithIds.put(R.id.main_bottom_welfare_iv, 7);
        sViewsWithIds.put(R.id.main_bottom_mine_tv, 8);
        sViewsWithIds.put(R.id.main_bottom_task_iv, 9);
    }
}
