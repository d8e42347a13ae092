/*
 * Forwards single calls to platform and library APIs: building a JobWorkItem or
 * ShortcutInfo.Builder, reading a dialog's back-invoked dispatcher, writing Configuration and
 * LayoutParams fields, and invoking SearchAutoComplete and CoordinatorLayout methods. The methods
 * hold no state and need no call order, and since all share the name m, the argument types pick
 * the overload.
 */
package androidx.activity

import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.res.Configuration
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.WindowManager
import android.window.OnBackInvokedDispatcher

import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout

/** Out-of-line wrappers around platform API calls. */
object `ComponentDialog$$ExternalSyntheticApiModelOutline0` {
	/**
	 * JvmStatic lets Java callers reach every m as a static method, without going through the
	 * object instance.
	 */
	@JvmStatic
	fun m(intent: Intent) : JobWorkItem {
		return JobWorkItem(intent)
	}
	
	@JvmStatic
	fun m(context: Context, id: String) : ShortcutInfo.Builder {
		return ShortcutInfo.Builder(context, id)
	}
	
	@JvmStatic
	fun m(dialog: ComponentDialog) : OnBackInvokedDispatcher {
		return dialog.getOnBackInvokedDispatcher()
	}
	
	/**
	 * Writes the field in place, so the caller's own Configuration object is changed.
	 */
	@JvmStatic
	fun m(configuration: Configuration, colorMode: Int) {
		configuration.colorMode = colorMode
	}
	
	@JvmStatic
	fun m(params: WindowManager.LayoutParams, layoutInDisplayCutoutMode: Int) {
		params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode
	}
	
	@JvmStatic
	fun m(autoComplete: SearchView.SearchAutoComplete) {
		autoComplete.refreshAutoCompleteResults()
	}
	
	@JvmStatic
	fun m(autoComplete: SearchView.SearchAutoComplete, mode: Int) {
		autoComplete.setInputMethodMode(mode)
	}
	
	/**
	 * Passes all six arguments through unchanged and in the same order.
	 */
	@JvmStatic
	fun m(
		layout: CoordinatorLayout,
		context: Context,
		attributes: IntArray,
		attrs: AttributeSet,
		typedArray: TypedArray,
		defStyleAttr: Int,
		defStyleRes: Int,
	) {
		layout.saveAttributeDataForStyleable(context, attributes, attrs, typedArray, defStyleAttr, defStyleRes)
	}
}
