// Data-binding mapper of a module without binding layouts: like the custom views' one, it maps nothing.
package com.example.rvmvvmlib;

public class DataBinderMapperImpl extends com.brirozo.custom.DataBinderMapperImpl {
}
