/*
 * Adds a map of named Bundles to a view's saved state and keeps it through parceling.
 * writeToParcel writes the superclass state, the entry count, the keys array and then the bundles
 * array. The parcel constructor reads them back in that order and pairs keys with bundles by
 * index.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
	/**
	 * The class-loader variant passes its loader on to the superclass for the nested state; the
	 * plain variant passes null.
	 */
	public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
		@Override
		public ExtendableSavedState createFromParcel(Parcel parcel) {
			return new ExtendableSavedState(parcel, null);
		}

		@Override
		public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
			return new ExtendableSavedState(parcel, classLoader);
		}

		@Override
		public ExtendableSavedState[] newArray(int size) {
			return new ExtendableSavedState[size];
		}
	};
	public final SimpleArrayMap<String, Bundle> states;

	public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
		super(parcel, classLoader);
		// The count read here sizes both arrays, and it must match what writeToParcel wrote or the
		// reads that follow go out of step.
		int count = parcel.readInt();
		String[] keys = new String[count];
		parcel.readStringArray(keys);
		Bundle[] bundles = new Bundle[count];
		parcel.readTypedArray(bundles, Bundle.CREATOR);
		this.states = new SimpleArrayMap<>(count);
		for (int index = 0; index < count; ++index) {
			this.states.put(keys[index], bundles[index]);
		}
	}

	/**
	 * Wraps the superclass state with an empty map when state is first saved.
	 */
	public ExtendableSavedState(Parcelable parcelable) {
		super(parcelable);
		this.states = new SimpleArrayMap<>();
	}

	@Override
	public String toString() {
		return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		int size = this.states.size();
		parcel.writeInt(size);
		String[] keys = new String[size];
		Bundle[] bundles = new Bundle[size];
		// Keys and values are copied out by the same index, so both arrays keep the order the
		// reader pairs them in.
		for (int index = 0; index < size; ++index) {
			keys[index] = this.states.keyAt(index);
			bundles[index] = this.states.valueAt(index);
		}
		parcel.writeStringArray(keys);
		parcel.writeTypedArray(bundles, 0);
	}
}
