/*
 * Plain data holder for one record: an integer id plus name, price, date, description, category
 * name and category image, all stored as the strings passed in.
 */
package com.lanroro.moneytracker1;

/**
 * Fields are public, so callers can read and write them directly as well as through the getters
 * and setters, which only return or assign the matching field.
 */
@SuppressWarnings("all")
public class Contact {
    public int _id;
    public String _name;
    public String _desc;
    public String _price;
    public String _date;
    public String _catname;
    public String _catimage;

    // Empty constructor
    public Contact() {

    }

    // constructor
    public Contact(int id, String name, String _price, String _date, String _desc, String _catname, String _catimage) {
        // Parameter order is id, name, price, date, description, category name, category image,
        // which differs from the field declaration order; swapped string arguments still compile.
        this._id = id;
        this._name = name;
        this._price = _price;
        this._date = _date;
        this._desc = _desc;
        this._catname = _catname;
        this._catimage = _catimage;
    }

    // constructor
    public Contact(String name, String _price, String _date,  String _desc, String _catname, String _catimage) {
        // This constructor leaves _id at 0, so a caller needing a real id must set it with setID.
        this._name = name;
        this._price = _price;
        this._date = _date;
        this._desc = _desc;
        this._catname = _catname;
        this._catimage = _catimage;

    }

    // getting ID
    public int getID() {
        return this._id;
    }

    // setting id
    public void setID(int id) {
        this._id = id;
    }

    // getting name
    public String getName() {
        return this._name;
    }

    // setting name
    public void setName(String name) {
        this._name = name;
    }

    // getting description
    public String getdesc() {
        return this._desc;
    }

    // setting description
    public void setdesc(String desc) {
        this._desc = desc;
    }

    public String getprice() {
        return this._price;
    }

    public void setprice(String price) {
        this._price = price;
    }
    public String getdate() {
        return this._date;
    }

    public void setdate(String date) {
        this._date = date;
    }
    public String getcatname() {
        return this._catname;
    }

    public void setcatname(String catname) {
        this._catname = catname;
    }
    public String getcatimage() {
        return this._catimage;
    }

    public void setcatimage(String catimage) {
        this._catimage = catimage;
    }
}
