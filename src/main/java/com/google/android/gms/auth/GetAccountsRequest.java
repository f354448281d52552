/*
 * Request carrying an account name and account types, serialized to a Parcel as numbered
 * SafeParcelable fields.
 */
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.SafeParcelWriter;
import unnamed.SafeParcelableCreator;

public class GetAccountsRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SafeParcelableCreator(0);
    public final String accountName;
    public final String[] accountTypes;

    public GetAccountsRequest(String accountName, String[] accountTypes) {
        this.accountName = accountName;
        this.accountTypes = accountTypes;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        String accountName = this.accountName;
        // The header position returned here must be passed to finishObjectHeader, which fills in
        // the object's size after the fields are written.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 and 2 identify each value to the reader, so renumbering them breaks
        // decoding.
        SafeParcelWriter.writeString(parcel, 1, accountName);
        SafeParcelWriter.writeStringArray(parcel, 2, this.accountTypes);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
