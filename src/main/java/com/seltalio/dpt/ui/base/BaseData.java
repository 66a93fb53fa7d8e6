package com.seltalio.dpt.ui.base;

import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared values of every screen. path is the navigation trail: each BaseActivity and
 * BaseFragment adds its simple name on create and removes its own latest entry on destroy, and
 * behavior records carry path.toString().
 */
public interface BaseData {

    List<String> path = new ArrayList<>();

    Gson gson = new Gson();

    /**
     * Prices with two decimals, e.g. 5 gives "5.00".
     */
    DecimalFormat df = new DecimalFormat("#0.00");
}
