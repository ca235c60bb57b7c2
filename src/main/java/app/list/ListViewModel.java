/*
 * Base class holding a list's observable items, a loading flag that starts false, and an empty
 * LiveData with no initial value. Subclasses update these and views observe them.
 */
package app.list;

import androidx.lifecycle.MutableLiveData;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

/*
针对List 的封装：列表数据、dataLoading 和 empty 状态集合在一个ViewModel中，作为子类的父类。
 */
public abstract class ListViewModel <T>{
    public ObservableList<T> items = new ObservableArrayList<T>();
    public ObservableBoolean dataLoading = new ObservableBoolean(false);

    public final MutableLiveData<Boolean> empty = new MutableLiveData<>();

}
