/*
 * Request carrying an Account, capability names and an extras Bundle, serialized to a Parcel as
 * numbered SafeParcelable fields.
 */
package com.google.android.gms.auth;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.SafeParcelWriter;
import unnamed.SafeParcelableCreator;

public class HasCapabilitiesRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SafeParcelableCreator(2);
    public final Account account;
    public final String[] capabilities;
    /**
     * Unlike the other fields, extras is not final and can be replaced after construction.
     */
    public Bundle extras;

    public HasCapabilitiesRequest(Account account, String[] capabilities, Bundle extras) {
        this.account = account;
        this.capabilities = capabilities;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Account account = this.account;
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // The caller's flags are forwarded so the nested Account is written with the same
        // Parcelable write flags.
        SafeParcelWriter.writeParcelable(parcel, 1, account, flags);
        SafeParcelWriter.writeStringArray(parcel, 2, this.capabilities);
        SafeParcelWriter.writeBundle(parcel, 3, this.extras);
        // Backfills the size into the header opened above; ids 1 to 3 must match what the reader
        // expects.
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
