/*
 * Holds mutable static fields shared for the life of the process by any class that uses them; the
 * string ids start at "0" and the JSON objects start empty.
 */
package com.lanroro.moneytracker1;

import java.io.File;

import org.json.JSONObject;

public class AppConstant {
	public static int istablet;
	public static int in_out;
	public static int check_class;
	public static String id = "0",temp_id="0",truck_log_id = "0";
	public static JSONObject report_data =  new JSONObject(),notes_data = new JSONObject();
	public static String s_show = "0";
	public static File image_addnote;
	public static String scan_data ="",type="";
	public static String Id_Get_DD ="", Id_Get_Triler ="",Id_Get_Truck ="";
	public static int qr_back =0;
	public static String Scan_id = "0";
}
