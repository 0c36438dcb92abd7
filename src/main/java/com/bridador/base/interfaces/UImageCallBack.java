/*
 * Adapts EasyPhotos' SelectCallback so subclasses only implement onResult with the chosen photos,
 * while cancelling the picker does nothing.
 */
package com.bridador.base.interfaces;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class UImageCallBack extends SelectCallback{
    @Override
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    @Override
    public void onCancel() {

    }

}
