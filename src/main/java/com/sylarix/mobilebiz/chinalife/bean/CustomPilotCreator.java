/*
 * Rebuilds a CustomPilot from seven parcel strings read in sequence and supplies typed arrays; the
 * two Creator overrides just forward to the typed helpers.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import android.os.Parcel;
import android.os.Parcelable;

class CustomPilotCreator implements Parcelable.Creator {
    /**
     * Age and licence date stay as strings exactly as written, so no number or date parsing
     * happens here, and the read order must mirror the writer's.
     */
    public CustomPilot readCustomPilot(Parcel parcel) {
        CustomPilot customPilot = new CustomPilot();
        customPilot.setSex(parcel.readString());
        customPilot.setDriverName(parcel.readString());
        customPilot.setAge(parcel.readString());
        customPilot.setDrivingLicenseType(parcel.readString());
        customPilot.setCarIdentifyNumber(parcel.readString());
        customPilot.setAcceptLicenseDate(parcel.readString());
        customPilot.setCarDriverFlag(parcel.readString());
        return customPilot;
    }

    public CustomPilot[] newCustomPilotArray(int size) {
        return new CustomPilot[size];
    }

    @Override
    public  Object createFromParcel(Parcel parcel) {
        return readCustomPilot(parcel);
    }

    @Override
    public  Object[] newArray(int size) {
        return newCustomPilotArray(size);
    }
}
