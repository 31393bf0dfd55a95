/*
 * Holds a list item's video container, close-button frame, close icon and name label, looked up
 * once by id so binding code can reuse them without searching the view tree again.
 */
package com.live.mepl.lib.agora_broadcast.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.R;
import com.live.mepl.ui.component.TypefaceTextView;

public class VideoUserStatusHolder extends RecyclerView.ViewHolder
{
    FrameLayout video_view_container;
    FrameLayout flCloseParent;
    ImageView avvc_ivClose;
    TypefaceTextView avvc_tvName;

    public VideoUserStatusHolder(View itemView)
    {
        super(itemView);


        video_view_container = itemView.findViewById(R.id.video_view_container);
        flCloseParent = itemView.findViewById(R.id.avvc_flCloseParent);
        avvc_ivClose = itemView.findViewById(R.id.avvc_ivClose);
        avvc_tvName = itemView.findViewById(R.id.avvc_tvName);
    }
}
