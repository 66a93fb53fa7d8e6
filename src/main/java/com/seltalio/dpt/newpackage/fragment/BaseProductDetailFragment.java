/*
 * Adds nothing to BaseLazyFragment; it only gives subclasses an abstract common parent type.
 */
package com.seltalio.dpt.newpackage.fragment;

public abstract class BaseProductDetailFragment extends BaseLazyFragment {
}
