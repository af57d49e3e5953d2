package moe.xing.network;

/** Stand-in for the network library's data-binding mapper: that library has no layouts. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
