/*
 * Static one-line forwarders, each either calling a single platform or library method on the
 * object passed in or constructing one platform object and returning it. The class holds no state,
 * so the methods can be called in any order and independently of each other.
 */
package androidx.tracing;

import android.app.Notification;
import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.loader.ResourcesLoader;
import android.media.session.MediaSessionManager;
import android.util.AttributeSet;
import android.view.ViewStructure;
import android.view.WindowInsets;
import android.view.autofill.AutofillId;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.textfield.TextInputLayout;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * Passes all six arguments unchanged to the RecyclerView and returns nothing.
     */
    public static void m(RecyclerView recyclerView, Context context, int[] attributes, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        recyclerView.saveAttributeDataForStyleable(context, attributes, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }

    /**
     * Builds the user info straight from the package name, pid and uid; no checks are made here.
     */
    public static MediaSessionManager.RemoteUserInfo m(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    /**
     * Named m_2 because a no-argument m() already exists, and Java cannot overload on return type
     * alone.
     */
    public static ResourcesLoader m_2() {
        return new ResourcesLoader();
    }

    public static void m(ViewPager2 viewPager2, Context context, int[] attributes, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        viewPager2.saveAttributeDataForStyleable(context, attributes, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }

    public static Notification.DecoratedMediaCustomViewStyle m() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    /**
     * Any FrameLayout may be passed; the platform returns null insets while the view is not
     * attached to a window.
     */
    public static WindowInsets m(android.widget.FrameLayout snackbarBaseLayout) {
        return snackbarBaseLayout.getRootWindowInsets();
    }

    public static void m_3() {
    }

    public static void m(AppBarLayout appBarLayout, boolean isCluster) {
        appBarLayout.setKeyboardNavigationCluster(isCluster);
    }

    public static void m(TextInputLayout textInputLayout, ViewStructure viewStructure, int flags) {
        textInputLayout.onProvideAutofillStructure(viewStructure, flags);
    }

    /**
     * Returns the id the layout reports for itself.
     */
    public static AutofillId m(TextInputLayout textInputLayout) {
        return textInputLayout.getAutofillId();
    }

    /**
     * Named m$1 because m(TextInputLayout, ViewStructure, int) is already taken by the non-virtual
     * autofill call.
     */
    public static void m$1(TextInputLayout textInputLayout, ViewStructure viewStructure, int flags) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, flags);
    }
}
