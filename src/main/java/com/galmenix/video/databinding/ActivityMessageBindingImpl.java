/*
 * Concrete binding for the message layout. It captures the root, four entry rows and the title
 * bar, and turns a click on each row into one MessageViewModel call. Click sources 1 to 4 lead to
 * openMyComments, openMyPraise, openMyFans and openSystemHelper. No value is observed, so the
 * dirty flags only gate listener wiring: invalidateAll sets bit 2, which attaches the listeners,
 * and setViewModel sets bit 1, which attaches nothing.
 */
package com.galmenix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.R;
import com.galmenix.video.generated.callback.OnClickListener;
import com.galmenix.video.view.CommonTitleBar;
import com.galmenix.video.viewmodel.MessageViewModel;

public class ActivityMessageBindingImpl extends ActivityMessageBinding implements OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 but is replaced by invalidateAll in the constructor. Bit 1 means the model was
     * replaced; bit 2 means a full invalidate.
     */
    public long dirtyFlags=-1L;

    @Nullable
    public final View.OnClickListener fourthClickListener;
    @Nullable
    public final View.OnClickListener secondClickListener;
    @Nullable public final View.OnClickListener thirdClickListener;
    @Nullable public final View.OnClickListener firstClickListener;
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final RelativeLayout firstItemLayout;
    @NonNull public final RelativeLayout secondItemLayout;
    @NonNull public final RelativeLayout thirdItemLayout;
    @NonNull public final LinearLayout fourthItemLayout;

    public ActivityMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the four rows found by binding tag, and the title bar at slot 5 from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
    }

    public ActivityMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local slots, because nothing is observed; only the title bar goes to the base class.
        super(bindingComponent, root, 0,
                (CommonTitleBar)bindings[5]
        );

        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);

        //相关点击事件
        this.firstItemLayout = (RelativeLayout)bindings[1];
        this.firstItemLayout.setTag(null);
        this.secondItemLayout = (RelativeLayout)bindings[2];
        this.secondItemLayout.setTag(null);
        this.thirdItemLayout = (RelativeLayout)bindings[3];
        this.thirdItemLayout.setTag(null);
        this.fourthItemLayout = (LinearLayout)bindings[4];
        this.fourthItemLayout.setTag(null);

        // Stores this binding on the root view so it can be retrieved from that view.
        this.setRootTag(root);

        // listeners
        this.fourthClickListener = new OnClickListener(this, 4);
        // Each listener carries its source id back to _internalCallbackOnClick, so these ids must
        // match the switch cases there.
        this.secondClickListener = new OnClickListener(this, 2);
        this.thirdClickListener = new OnClickListener(this, 3);
        this.firstClickListener = new OnClickListener(this, 1);

        // Sets bit 2 and schedules the first pass, which attaches the four listeners.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.setViewModel((MessageViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * 更新中 使用数据绑定属性
     * */
    @Override
    public void setViewModel(@Nullable MessageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // executeBindings does not test bit 1, so a new model changes nothing in the views;
            // the click callbacks read the field at click time instead.
            this.dirtyFlags |= 1L;
        }

        // Property id 2 matches the id that setVariable accepts.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copied and cleared under the lock, so an invalidate that arrives meanwhile is kept
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Listeners are attached only after a full invalidate; a pass started only by setViewModel
        // skips this block.
        if ((dirtyFlags & 2L) != 0L) {
            this.firstItemLayout.setOnClickListener(this.firstClickListener);
            this.secondItemLayout.setOnClickListener(this.secondClickListener);
            this.thirdItemLayout.setOnClickListener(this.thirdClickListener);
            this.fourthItemLayout.setOnClickListener(this.fourthClickListener);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    /**
     * View 绑定点击事件
     * */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case reads the current model, so a click made while the model is null does nothing.
        switch(sourceId) {
            case 4:
                MessageViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openSystemHelper();
                }
                break;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openMyPraise();
                }
                break;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openMyFans();
                }
                break;
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openMyComments();
                }
        }

    }

    static {
        // Only the title bar is located by id, and its slot 5 matches the cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_title, 5);
    }
}
