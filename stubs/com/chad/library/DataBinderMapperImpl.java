// Stands in for com.chad.library.DataBinderMapperImpl, the data-binding mapper of the BaseRecyclerViewAdapterHelper
// library (not served). Its bindings are not used here, so, like the adapters library's mapper, it binds nothing.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
