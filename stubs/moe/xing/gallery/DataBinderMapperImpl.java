package moe.xing.gallery;

/** Stand-in for the gallery library's data-binding mapper: none of its layouts is used here. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
