/*
 * Preference whose bound row wires two buttons to click listeners built from this preference and
 * an index, 19 or 20.
 */
package com.google.android.apps.accessibility.reveal.activities;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.preference.Preference;

import unnamed.IndexedClickListener;
import unnamed.PreferenceViewHolder;

public class TtsButtonsPreference extends Preference {
   public Runnable primaryAction;
   public Runnable secondaryAction;

   public TtsButtonsPreference(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      this.y = 2131558628;
   }

   @Override
   public final void onBindViewHolder(PreferenceViewHolder holder) {
      // Superclass binding runs first; both button ids must exist in the row's view, since a null
      // lookup would fail on the next lines.
      super.onBindViewHolder(holder);
      ((Button)holder.itemView.findViewById(2131362372)).setOnClickListener(new IndexedClickListener(this, 19));
      ((Button)holder.itemView.findViewById(2131362373)).setOnClickListener(new IndexedClickListener(this, 20));
   }
}
