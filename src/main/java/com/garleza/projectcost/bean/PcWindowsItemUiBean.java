/*
 * UI model for one filter item: a name, an int type and a list of chosen id/value pairs. toValue
 * joins the values with "、" and toValueId joins the ids with commas. It is Parcelable so it can
 * travel between Android components; writeToParcel and the Parcel constructor must handle name,
 * the value list and type in the same order. ValueBean is the nested Parcelable pair.
 */
package com.garleza.projectcost.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PcWindowsItemUiBean implements Parcelable {
    public String name;
    public int type;
    /**
     * Starts as an empty list rather than null; the Parcel constructor replaces it with the list
     * read back.
     */
    public ArrayList<ValueBean> valueBeans = new ArrayList<>();

    public PcWindowsItemUiBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Returns an empty string for a null or empty list. Otherwise it appends each value in order,
     * so the values "A" and "B" give "A、B". A null value is appended as the text "null" by
     * StringBuilder.
     */
    public String toValue() {
        String value = "";
        if (valueBeans != null && valueBeans.size() != 0) {
            StringBuilder valueString = new StringBuilder();
            for (ValueBean valueBean : valueBeans) {
                // The separator test uses the builder's length, not a loop index, so a leading
                // empty value adds no separator: the values "" and "B" give "B".
                if (valueString.length() != 0) {
                    valueString.append("、");
                }
                valueString.append(valueBean.value);
            }


            value = valueString.toString();
        }

        return value;
    }

    /**
     * Same join over ids with a plain comma: the ids "1" and "2" give "1,2". No entries give an
     * empty string.
     */
    public String toValueId() {
        String value = "";
        if (valueBeans != null && valueBeans.size() != 0) {
            StringBuilder valueString = new StringBuilder();
            for (ValueBean valueBean : valueBeans) {
                if (valueString.length() != 0) {
                    valueString.append(",");
                }
                valueString.append(valueBean.id);
            }

            value = valueString.toString();
        }
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeTypedList(this.valueBeans);
        dest.writeInt(this.type);
    }

    protected PcWindowsItemUiBean(Parcel in) {
        this.name = in.readString();
        // Rebuilds each entry through ValueBean.CREATOR, matching the writeTypedList call in
        // writeToParcel.
        this.valueBeans = in.createTypedArrayList(ValueBean.CREATOR);
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<PcWindowsItemUiBean> CREATOR = new Parcelable.Creator<PcWindowsItemUiBean>() {
        @Override
        public PcWindowsItemUiBean createFromParcel(Parcel source) {
            return new PcWindowsItemUiBean(source);
        }

        @Override
        public PcWindowsItemUiBean[] newArray(int size) {
            return new PcWindowsItemUiBean[size];
        }
    };

    /**
     * One selectable option: an id and its display value, parcelled id first, then value.
     */
    public static class ValueBean implements Parcelable {
        public String id;
        public String value;

        public ValueBean(String id, String value) {
            this.id = id;
            this.value = value;
        }

        /**
         * Leaves id and value null.
         */
        public ValueBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.value);
        }

        protected ValueBean(Parcel in) {
            this.id = in.readString();
            this.value = in.readString();
        }

        public static final Parcelable.Creator<ValueBean> CREATOR = new Parcelable.Creator<ValueBean>() {
            @Override
            public ValueBean createFromParcel(Parcel source) {
                return new ValueBean(source);
            }

            @Override
            public ValueBean[] newArray(int size) {
                return new ValueBean[size];
            }
        };
    }
}
