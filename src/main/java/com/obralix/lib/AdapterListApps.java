/*
 * Shows a list of AppAdsObject entries in Android's two-line list item, with each app's name above
 * its package name. Rows are reused through convertView. Each bind sets a new click listener, so a
 * reused row opens the store page of the app it now shows.
 */
package com.obralix.lib;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class AdapterListApps extends BaseAdapter {

    private final Context mContext;
    private final List<AppAdsObject> mListApps;

    public AdapterListApps(Context context, List<AppAdsObject> listApps) {
        this.mContext = context;
        this.mListApps = listApps;
    }

    @Override
    public int getCount() {
        return mListApps.size();
    }

    @Override
    public AppAdsObject getItem(int position) {
        return mListApps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id is not tied to an app once the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        // The adapter holds the caller's list itself, so changes to it appear after
        // notifyDataSetChanged.
        AppAdsObject app = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(app.getName());
        ((TextView) view.findViewById(android.R.id.text2)).setText(app.getPackageName());
        // A tap opens the app's store page, on the web when no store app is there
        view.setOnClickListener(v -> {
            try {
                // The market scheme needs a store app; without one, ActivityNotFoundException
                // sends the tap to the web listing instead.
                mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + app.getPackageName())));
            } catch (ActivityNotFoundException e) {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName())));
            }
        });
        return view;
    }
}
