/*
 * Binds a user profile layout to a UserViewModel. The view model's user-info LiveData supplies the
 * nickname, the signature, three count strings and the follow state. A click on the follow button
 * asks the view model to follow the user shown. Pending work is a bit set in mDirtyFlags: 0x1
 * means the LiveData changed, 0x2 means the view model was replaced, and 0x4 means a full
 * invalidation. Setters and change callbacks set these bits under the object lock. executeBindings
 * takes and clears the set, reads the current LiveData value and writes every bound view in one
 * pass.
 */
package com.galmenix.video.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galmenix.video.R;
import com.galmenix.video.bean.UserInfoBean;
import com.galmenix.video.view.CommonTitleBar;
import com.galmenix.video.viewmodel.UserViewModel;

import com.galmenix.video.generated.callback.OnClickListener;

public class ActivityUserBindingImpl extends ActivityUserBinding implements OnClickListener.Listener {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  
  /**
   * Starts with every bit set, so the binding reports pending work until the constructor's
   * invalidateAll narrows the flags to 0x4.
   */
  public long mDirtyFlags = -1L;
  
  @NonNull
  public final LinearLayout rootLayout;
  
  @NonNull
  public final TextView nicknameView;
  
  @NonNull
  public final TextView signatureView;
  
  @NonNull
  public final TextView guanAmountView;
  
  @NonNull
  public final TextView fensiAmountView;
  
  @NonNull
  public final TextView zanAmountView;
  
  @NonNull
  public final TextView followButton;
  
  /**
   * Built once with this binding as its listener and source id 1, then attached to followButton in
   * executeBindings.
   */
  @Nullable
  public final View.OnClickListener followClickListener;
  
  static {
    // These views have ids but no expressions, and they take slots 7 to 11 of the bindings array;
    // slots 0 to 6 hold the root and the six bound text views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.common_title, 7);
    sViewsWithIds.put(R.id.user_abl, 8);
    sViewsWithIds.put(R.id.user_avatar, 9);
    sViewsWithIds.put(R.id.user_production_vp, 10);
    sViewsWithIds.put(R.id.user_production_tl, 11);
  }
  
  public ActivityUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Walks the view tree into an array of 12 slots, one per indexed view, before the main
    // constructor casts them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  
  public ActivityUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 covers the single LiveData that executeBindings registers at index
    // 0.
    super(bindingComponent, root, 1, (CommonTitleBar)bindings[7], (AppBarLayout)bindings[8], (ImageView)bindings[9], (TabLayout)bindings[11], (ViewPager)bindings[10]);
    this.rootLayout = (LinearLayout)bindings[0];
    // The tag was only needed to locate the view while mapping, so it is cleared after the cast;
    // the same holds for each view below.
    this.rootLayout.setTag(null);
    this.nicknameView = (TextView)bindings[1];
    this.nicknameView.setTag(null);
    this.signatureView = (TextView)bindings[2];
    this.signatureView.setTag(null);
    this.guanAmountView = (TextView)bindings[3];
    this.guanAmountView.setTag(null);
    this.fensiAmountView = (TextView)bindings[4];
    this.fensiAmountView.setTag(null);
    this.zanAmountView = (TextView)bindings[5];
    this.zanAmountView.setTag(null);
    this.followButton = (TextView)bindings[6];
    this.followButton.setTag(null);
    setRootTag(root);
    this.followClickListener = new OnClickListener(this, 1);
    // Without this call the first pass would never run with bit 0x4, and the follow button would
    // get no click listener.
    invalidateAll();
  }
  
  /**
   * Only field id 0 marks the user data dirty; any other id returns false and causes no rebind.
   */
  public final boolean onUserDataChanged(MutableLiveData<UserInfoBean> userInfo, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    // The flags are copied and cleared under the lock, so a change that arrives during this pass
    // sets fresh bits for a later pass instead of being wiped.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    UserViewModel userViewModel = this.mUserViewModel;
    Integer isGuanzhu = null;
    String nickname = null;
    String guanAmount = null;
    String zanAmount = null;
    String fensiAmount = null;
    String signature = null;
    String followText = null;
    Drawable followBackground = null;
    // Any of the three bits forces a recompute; for example, after setUserViewModel the flags are
    // 0x2, and 0x2 & 0x7 is nonzero.
    if ((dirtyFlags & 0x7L) != 0L) {
      LiveData userInfo = null;
      if (userViewModel != null)
        userInfo = userViewModel.getUserInfo(); 
      // Runs even when userInfo is null, so replacing the view model stops the old LiveData from
      // triggering onFieldChange.
      updateLiveDataRegistration(0, userInfo);
      UserInfoBean userInfoBean = null;
      if (userInfo != null)
        userInfoBean = (UserInfoBean)userInfo.getValue(); 
      if (userInfoBean != null) {
        guanAmount = userInfoBean.getGuan_amount();
        isGuanzhu = userInfoBean.is_guanzhu();
        fensiAmount = userInfoBean.getFensi_amount();
        signature = userInfoBean.getSignature();
        nickname = userInfoBean.getNickname();
        zanAmount = userInfoBean.getZan_amount();
      } 
      // is_guanzhu == 0: the user is not followed yet
      boolean notFollowed = ViewDataBinding.safeUnbox(isGuanzhu) == 0;
      // Example: with no view model or no bean, isGuanzhu stays null and safeUnbox turns it into
      // 0, so the button gets common_btn_bg and R.string.guanzhu; a value of 1 selects
      // login_input_bg and R.string.yiguanzhu.
      if (notFollowed) {
        dirtyFlags = dirtyFlags | 0x10L | 0x40L;
      } else {
        dirtyFlags = dirtyFlags | 0x8L | 0x20L;
      } 
      followBackground = AppCompatResources.getDrawable(this.followButton.getContext(), notFollowed ? R.drawable.common_btn_bg : R.drawable.login_input_bg);
      Resources resources = this.followButton.getResources();
      followText = resources.getString(notFollowed ? R.string.guanzhu : R.string.yiguanzhu);
    } 
    // Every view is written even when its value is null, which clears stale text when the bean is
    // missing.
    if ((dirtyFlags & 0x7L) != 0L) {
      TextViewBindingAdapter.setText(this.nicknameView, nickname);
      TextViewBindingAdapter.setText(this.signatureView, signature);
      TextViewBindingAdapter.setText(this.guanAmountView, guanAmount);
      TextViewBindingAdapter.setText(this.fensiAmountView, fensiAmount);
      TextViewBindingAdapter.setText(this.zanAmountView, zanAmount);
      ViewBindingAdapter.setBackground(this.followButton, followBackground);
      TextViewBindingAdapter.setText(this.followButton, followText);
    } 
    // Only a full invalidation (0x4) attaches the listener, because followClickListener never
    // changes after construction.
    if ((dirtyFlags & 0x4L) != 0L)
      this.followButton.setOnClickListener(this.followClickListener); 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, including the initial -1, counts as pending work.
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags rather than ORing them; bit 0x4 alone still passes the 0x7 mask, so the
      // next pass recomputes every value and attaches the listener.
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the user-info LiveData, is observed.
    if (localFieldId != 0)
      return false; 
    return onUserDataChanged((MutableLiveData<UserInfoBean>)object, fieldId);
  }
  
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Reads the view model and the bean when the click happens, so the follow call uses the user
    // shown now; if any link is null the click does nothing.
    UserViewModel userViewModel = this.mUserViewModel;
    if (userViewModel != null) {
      LiveData liveData = userViewModel.getUserInfo();
      if (liveData != null) {
        UserInfoBean userInfoBean = (UserInfoBean)liveData.getValue();
        if (userInfoBean != null)
          userViewModel.follow(userInfoBean.getId()); 
      } 
    } 
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Id 2 selects the user view model; any other id returns false so the caller knows the
    // variable was not handled.
    if (2 == variableId) {
      setUserViewModel((UserViewModel)variable);
      return true;
    } 
    return false;
  }
  
  @Override
  public void setUserViewModel(@Nullable UserViewModel userViewModel) {
    this.mUserViewModel = userViewModel;
    synchronized (this) {
      // Bit 0x2 makes the next executeBindings read userInfo again from the new view model, which
      // may be null.
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(2);
    super.requestRebind();
  }
}
