// Stand-in for EasyPhotos (com.huantansheng.easyphotos, album picker, not served by the registries here): models.album.entity.Photo.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {

    public Uri uri;
    public String path;
    public String name;

    public Photo(Uri uri) {
        this.uri = uri;
        this.path = uri.getPath();
        this.name = uri.getLastPathSegment();
    }
}
