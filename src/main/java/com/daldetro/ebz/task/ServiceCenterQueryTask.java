/*
 * Fetches the service centers for one area code from the server and turns each returned record
 * into a ServiceCenter. execute takes the area code as its first parameter. A loading dialog stays
 * up from onPreExecute until deliver passes the ApiResult to the callback on the main thread. On
 * success the payload is the list of centers; on a network error the helper's error result is
 * passed on as is.
 */
package com.daldetro.ebz.task;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.model.ServiceCenter;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceCenterQueryTask extends AsyncTask<String, Integer, ApiResult>  {
 private ServiceCenterCallback callback = null;
 
 private RatingDialog dialog = null;
 
 public ServiceCenterQueryTask(Context context, ServiceCenterCallback callback) {
  this.callback = callback;
  dialog = DialogUtils.createLoadingDialog(context, null);
 }

 protected ApiResult query(String... params) {
  
  // params[0] must be present; it is the only value sent to the server.
  String areaCode = params[0];
  List<ServiceCenter> centers = new ArrayList<ServiceCenter>();
  ApiResult result = null;
  Map<String, Object> form = new HashMap<String, Object>();
  form.put("areaCode", areaCode);
  
  try {
   result = RequestHelper.request("mobile/infoQuery.do?method=queryServCenterByAreaCode",form);
  } catch (IOException e) {
   result = RequestHelper.createNetworkError();
   e.printStackTrace();
  }
  // A null response makes the task return null, so the callback must accept null.
  if (result == null) {
   return null;
  } else {
   if (result.isSuccess()) { 
    Map<String, Object> data = result.getData();
    // The response data must contain a list entry; each element is a map whose values are cast to
    // String.
    List<Map> list = (List<Map>) data.get("list");
    for (Map map : list) {
     // Argument order must follow ServiceCenter's constructor: name, areaPath, address, phone,
     // time, servArea, note, postCode, position.
     ServiceCenter serviceCenter = new ServiceCenter(
       (String) map.get("name"),
       (String) map.get("areaPath"),
       (String) map.get("address"),
       (String) map.get("phone"),
       (String) map.get("time"),
       (String) map.get("servArea"),
       (String) map.get("note"),
       (String) map.get("postCode"),
       (String) map.get("position")
       );
     centers.add(serviceCenter);
    }
    // A new list is set even when the server returns no records, so an empty payload means no
    // centers.
    result.setPayload(centers);
   }
  }
  return result;
 }

 protected void deliver(ApiResult response) {
  super.onPostExecute(response);
  dialog.dismiss();
  // The static ServiceCenter list is not updated here.
  callback.onResult(response);
 }
 
 protected void reportProgress(Integer... values) {

  super.onProgressUpdate(values);
 }
 
 protected ApiResult doInBackground(String... params) {
  return query(params);
 }
 
 protected void onPostExecute(ApiResult result) {
  deliver(result);
 }
 
 protected void onPreExecute() {
  super.onPreExecute();
  dialog.show();
 }
 
 protected void onProgressUpdate(Integer... values) {
  reportProgress(values);
 }
}
