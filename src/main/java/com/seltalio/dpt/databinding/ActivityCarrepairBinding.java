/*
 * Binds the activity_carrepair layout, a LinearLayout root with 28 required children, to typed
 * fields for the screen's code to read and update. Either inflate overload creates the tree and
 * passes its root to bind. bind can also wrap a tree inflated elsewhere. bind resolves every child
 * in one fixed sequence and hands them to the private constructor. The first missing ID ends the
 * sequence with a NullPointerException, so the binding is either complete or never created.
 */
package com.seltalio.dpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltalio.dpt.R;

public final class ActivityCarrepairBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * area, car and date each come as a LinearLayout paired with a content TextView and a delete
     * TextView. All three pieces are bound separately, so each must exist under its own ID.
     */
    @NonNull
    public final LinearLayout area;

    @NonNull
    public final TextView areaContent;

    @NonNull
    public final TextView areaDelete;

    @NonNull
    public final Button btnVin;

    @NonNull
    public final LinearLayout car;

    @NonNull
    public final TextView carContent;

    @NonNull
    public final TextView carDelete;

    @NonNull
    public final LinearLayout date;

    @NonNull
    public final TextView dateContent;

    @NonNull
    public final TextView dateDelete;

    @NonNull
    public final EditText detailPlace;

    @NonNull
    public final EditText etDecsiption;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final GridView gvUpdataImg;

    @NonNull
    public final LinearLayout llEtPhone;

    @NonNull
    public final LinearLayout llUp;

    @NonNull
    public final TextView maintenanceBtn;

    @NonNull
    public final LinearLayout maintenanceView;

    @NonNull
    public final RecyclerView orderListView;

    @NonNull
    public final TextView partsBtn;

    @NonNull
    public final TextView placeDelete;

    @NonNull
    public final RelativeLayout rlBlack;

    @NonNull
    public final RelativeLayout rlEtDecsiption;

    @NonNull
    public final RelativeLayout rlHead;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView tvZishu;

    /**
     * Takes the root plus all 28 views positionally. Many neighbours share a type, such as the
     * TextView and LinearLayout runs, so swapping two arguments compiles silently and binds the
     * wrong widget to a field. The argument order in bind must match this list exactly.
     */
    private ActivityCarrepairBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout area,
            @NonNull TextView areaContent, @NonNull TextView areaDelete, @NonNull Button btnVin,
            @NonNull LinearLayout car, @NonNull TextView carContent, @NonNull TextView carDelete,
            @NonNull LinearLayout date, @NonNull TextView dateContent, @NonNull TextView dateDelete,
            @NonNull EditText detailPlace, @NonNull EditText etDecsiption,
            @NonNull EditText etName, @NonNull EditText etPhone, @NonNull GridView gvUpdataImg,
            @NonNull LinearLayout llEtPhone, @NonNull LinearLayout llUp,
            @NonNull TextView maintenanceBtn, @NonNull LinearLayout maintenanceView,
            @NonNull RecyclerView orderListView, @NonNull TextView partsBtn,
            @NonNull TextView placeDelete, @NonNull RelativeLayout rlBlack,
            @NonNull RelativeLayout rlEtDecsiption, @NonNull RelativeLayout rlHead,
            @NonNull ScrollView scroll, @NonNull TextView textView3, @NonNull TextView tvZishu) {
        this.rootView = rootView;
        this.area = area;
        this.areaContent = areaContent;
        this.areaDelete = areaDelete;
        this.btnVin = btnVin;
        this.car = car;
        this.carContent = carContent;
        this.carDelete = carDelete;
        this.date = date;
        this.dateContent = dateContent;
        this.dateDelete = dateDelete;
        this.detailPlace = detailPlace;
        this.etDecsiption = etDecsiption;
        this.etName = etName;
        this.etPhone = etPhone;
        this.gvUpdataImg = gvUpdataImg;
        this.llEtPhone = llEtPhone;
        this.llUp = llUp;
        this.maintenanceBtn = maintenanceBtn;
        this.maintenanceView = maintenanceView;
        this.orderListView = orderListView;
        this.partsBtn = partsBtn;
        this.placeDelete = placeDelete;
        this.rlBlack = rlBlack;
        this.rlEtDecsiption = rlEtDecsiption;
        this.rlHead = rlHead;
        this.scroll = scroll;
        this.textView3 = textView3;
        this.tvZishu = tvZishu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCarrepairBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, the usual call when the result becomes an
        // activity's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCarrepairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. When attachToParent is true, parent must be non-null,
        // and the view is added before bind validates it, so a bind failure still leaves it inside
        // parent.
        View root = inflater.inflate(R.layout.activity_carrepair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCarrepairBinding bind(@NonNull View rootView) {
        // Look up each required view; the first missing one is reported by its resource name.
        int id;
        // The lookups follow the order listed below. id always holds the ID being tried, so when
        // several views are absent only the earliest is reported. For example, if car_content and
        // tv_zishu are both missing, the message names car_content and tv_zishu is never looked
        // up.
        missingId: {
            id = R.id.area;
            // findViewById returns the root itself when its ID matches and otherwise searches
            // descendants. The result is cast to LinearLayout, so a view of another class under
            // this ID throws ClassCastException, not the missing-view error.
            LinearLayout area = rootView.findViewById(id);
            if (area == null) {
                break missingId;
            }

            id = R.id.area_content;
            TextView areaContent = rootView.findViewById(id);
            if (areaContent == null) {
                break missingId;
            }

            id = R.id.area_delete;
            TextView areaDelete = rootView.findViewById(id);
            if (areaDelete == null) {
                break missingId;
            }

            id = R.id.btn_vin;
            Button btnVin = rootView.findViewById(id);
            if (btnVin == null) {
                break missingId;
            }

            id = R.id.car;
            LinearLayout car = rootView.findViewById(id);
            if (car == null) {
                break missingId;
            }

            id = R.id.car_content;
            TextView carContent = rootView.findViewById(id);
            if (carContent == null) {
                break missingId;
            }

            id = R.id.car_delete;
            TextView carDelete = rootView.findViewById(id);
            if (carDelete == null) {
                break missingId;
            }

            id = R.id.date;
            LinearLayout date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.date_content;
            TextView dateContent = rootView.findViewById(id);
            if (dateContent == null) {
                break missingId;
            }

            id = R.id.date_delete;
            TextView dateDelete = rootView.findViewById(id);
            if (dateDelete == null) {
                break missingId;
            }

            // detailPlace is an EditText, while the place_delete TextView is checked much later in
            // the sequence, so the two are not validated together.
            id = R.id.detailPlace;
            EditText detailPlace = rootView.findViewById(id);
            if (detailPlace == null) {
                break missingId;
            }

            id = R.id.et_decsiption;
            EditText etDecsiption = rootView.findViewById(id);
            if (etDecsiption == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            // Cast to GridView. A layout that defines this ID on a different widget type fails
            // here with ClassCastException.
            id = R.id.gv_updata_img;
            GridView gvUpdataImg = rootView.findViewById(id);
            if (gvUpdataImg == null) {
                break missingId;
            }

            id = R.id.ll_et_phone;
            LinearLayout llEtPhone = rootView.findViewById(id);
            if (llEtPhone == null) {
                break missingId;
            }

            id = R.id.ll_up;
            LinearLayout llUp = rootView.findViewById(id);
            if (llUp == null) {
                break missingId;
            }

            id = R.id.maintenanceBtn;
            TextView maintenanceBtn = rootView.findViewById(id);
            if (maintenanceBtn == null) {
                break missingId;
            }

            id = R.id.maintenanceView;
            LinearLayout maintenanceView = rootView.findViewById(id);
            if (maintenanceView == null) {
                break missingId;
            }

            // Cast to RecyclerView, so the ID must belong to that class or one of its subclasses.
            id = R.id.orderListView;
            RecyclerView orderListView = rootView.findViewById(id);
            if (orderListView == null) {
                break missingId;
            }

            id = R.id.partsBtn;
            TextView partsBtn = rootView.findViewById(id);
            if (partsBtn == null) {
                break missingId;
            }

            id = R.id.place_delete;
            TextView placeDelete = rootView.findViewById(id);
            if (placeDelete == null) {
                break missingId;
            }

            id = R.id.rl_black;
            RelativeLayout rlBlack = rootView.findViewById(id);
            if (rlBlack == null) {
                break missingId;
            }

            id = R.id.rl_et_decsiption;
            RelativeLayout rlEtDecsiption = rootView.findViewById(id);
            if (rlEtDecsiption == null) {
                break missingId;
            }

            id = R.id.rl_head;
            RelativeLayout rlHead = rootView.findViewById(id);
            if (rlHead == null) {
                break missingId;
            }

            // scroll is a ScrollView found among the root's descendants. Every field, including
            // views nested inside it, is resolved from the same root.
            id = R.id.scroll;
            ScrollView scroll = rootView.findViewById(id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.tv_zishu;
            TextView tvZishu = rootView.findViewById(id);
            if (tvZishu == null) {
                break missingId;
            }

            // All 28 lookups have succeeded at this point. The cast to LinearLayout is the only
            // check left, and it throws ClassCastException if the root has another type.
            return new ActivityCarrepairBinding((LinearLayout) rootView, area, areaContent,
                    areaDelete, btnVin, car, carContent, carDelete, date, dateContent, dateDelete,
                    detailPlace, etDecsiption, etName, etPhone, gvUpdataImg, llEtPhone, llUp,
                    maintenanceBtn, maintenanceView, orderListView, partsBtn, placeDelete, rlBlack,
                    rlEtDecsiption, rlHead, scroll, textView3, tvZishu);
        }
        // id still holds the failing lookup's ID, which getResourceName turns into its
        // package:type/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
