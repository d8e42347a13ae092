package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.dalnelio.cabincrewaudit.R;
import com.dalnelio.cabincrewaudit.databinding.PfmcFragmentBindingImpl;
import com.dalnelio.cabincrewaudit.databinding.PrimaryDetailsFragmentBindingImpl;
import com.dalnelio.cabincrewaudit.databinding.SubmissionLayoutBindingImpl;

import java.util.HashMap;

/**
 * The mapper DataBindingUtil loads by this exact name. It turns an inflated data-binding layout
 * into its binding class. Only pfmc_fragment, primary_details_fragment and submission_layout are
 * inflated through data binding; the root of each carries the tag "layout/&lt;name&gt;_0", which
 * is checked before the binding is made. Any other layout id gives null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String TAG_PFMC_FRAGMENT = "layout/pfmc_fragment_0";
    private static final String TAG_PRIMARY_DETAILS_FRAGMENT = "layout/primary_details_fragment_0";
    private static final String TAG_SUBMISSION_LAYOUT = "layout/submission_layout_0";

    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // if/else rather than switch: the layout ids need not be compile-time constants.
        if (layoutId != R.layout.pfmc_fragment
                && layoutId != R.layout.primary_details_fragment
                && layoutId != R.layout.submission_layout) {
            return null;
        }
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.pfmc_fragment) {
            if (TAG_PFMC_FRAGMENT.equals(tag)) {
                return new PfmcFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for pfmc_fragment is invalid. Received: " + tag);
        } else if (layoutId == R.layout.primary_details_fragment) {
            if (TAG_PRIMARY_DETAILS_FRAGMENT.equals(tag)) {
                return new PrimaryDetailsFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for primary_details_fragment is invalid. Received: " + tag);
        } else {
            if (TAG_SUBMISSION_LAYOUT.equals(tag)) {
                return new SubmissionLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for submission_layout is invalid. Received: " + tag);
        }
    }

    /**
     * Only layouts with a &lt;merge&gt; root bind several views at once; there are none.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * The layout id for a root tag, or 0 when the tag is not one of the binding layouts'.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * The name of a BR id. The layouts declare no variables, so "_all" (0) is the only one.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(3);

        static {
            sKeys.put(TAG_PFMC_FRAGMENT, R.layout.pfmc_fragment);
            sKeys.put(TAG_PRIMARY_DETAILS_FRAGMENT, R.layout.primary_details_fragment);
            sKeys.put(TAG_SUBMISSION_LAYOUT, R.layout.submission_layout);
        }
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }
}
