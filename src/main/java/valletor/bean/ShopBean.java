/*
 * Holds one page of shop items plus banner pictures and the current and last page numbers.
 * DataBean is Parcelable: its Parcel constructor reads fields in exactly the order writeToParcel
 * writes them. Its pattern list nests PatternBean, which is also Parcelable. Only ycollect and
 * people have setters, so those are the fields that can change after loading.
 */
package valletor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 摇购商品列表, one page with the banner pictures. DataBean travels between screens as a
 * Parcelable extra.
 */
public class ShopBean {
    private List<DataBean> data;
    private int current_page;
    private int last_page;
    /**
     * The banner pictures; each gives one image URL in value.
     */
    private List<CatePicBean> cate_pic;

    public List<DataBean> getData() {
        return data;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<CatePicBean> getCate_pic() {
        return cate_pic;
    }

    public static class CatePicBean {
        /**
         * value : image URL
         */
        private String value;

        public String getValue() {
            return value;
        }
    }

    /**
     * A Parcel has no field tags, so the read and write sequences must match field by field and
     * type by type. A new field must go in at the same point in both the constructor and
     * writeToParcel.
     */
    public static class DataBean implements Parcelable {
        /**
         * simg / dimg : comma-separated image URLs
         * tmall : 0 taobao, else tmall
         * ycollect : 1 collected, 2 not
         * isend : 1 摇购 still open
         * stime / etime : seconds; cstime / cetime : coupon dates
         */
        private int ygid;
        private String name;
        private String simg;
        private String dimg;
        private int tmall;
        private String merchant;
        private String tprice;
        private String price;
        private String coupon;
        private String lmoney;
        private int sale;
        private String zymoney;
        private int ycollect;
        private int status;
        private int people;
        private String tao_id;
        private long stime;
        private long etime;
        private String cstime;
        private String cetime;
        private int isend;
        private String mer_address;
        private List<PatternBean> pattern;

        /**
         * A public no-arg constructor, since the Parcel constructor is protected.
         */
        public DataBean() {
        }

        /**
         * Reads in the same order writeToParcel writes; any change in order or type here would
         * shift every later value.
         */
        protected DataBean(Parcel in) {
            ygid = in.readInt();
            name = in.readString();
            simg = in.readString();
            dimg = in.readString();
            tmall = in.readInt();
            merchant = in.readString();
            tprice = in.readString();
            price = in.readString();
            coupon = in.readString();
            lmoney = in.readString();
            sale = in.readInt();
            zymoney = in.readString();
            ycollect = in.readInt();
            status = in.readInt();
            people = in.readInt();
            tao_id = in.readString();
            // stime and etime are longs, read with readLong to match writeLong.
            stime = in.readLong();
            etime = in.readLong();
            cstime = in.readString();
            cetime = in.readString();
            isend = in.readInt();
            mer_address = in.readString();
            // createTypedArrayList builds each PatternBean through its CREATOR; a null list
            // written by writeTypedList comes back as null.
            pattern = in.createTypedArrayList(PatternBean.CREATOR);
        }

        /**
         * flags are not used; every field is always written the same way.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ygid);
            dest.writeString(name);
            dest.writeString(simg);
            dest.writeString(dimg);
            dest.writeInt(tmall);
            dest.writeString(merchant);
            dest.writeString(tprice);
            dest.writeString(price);
            dest.writeString(coupon);
            dest.writeString(lmoney);
            dest.writeInt(sale);
            dest.writeString(zymoney);
            dest.writeInt(ycollect);
            dest.writeInt(status);
            dest.writeInt(people);
            dest.writeString(tao_id);
            dest.writeLong(stime);
            dest.writeLong(etime);
            dest.writeString(cstime);
            dest.writeString(cetime);
            dest.writeInt(isend);
            dest.writeString(mer_address);
            dest.writeTypedList(pattern);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        /**
         * Android finds the static field CREATOR by name when it rebuilds a DataBean from a
         * Parcel, such as a Parcelable extra.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public int getYgid() {
            return ygid;
        }

        public String getName() {
            return name;
        }

        public String getSimg() {
            return simg;
        }

        public String getDimg() {
            return dimg;
        }

        public int getTmall() {
            return tmall;
        }

        public String getMerchant() {
            return merchant;
        }

        public String getTprice() {
            return tprice;
        }

        public String getPrice() {
            return price;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getLmoney() {
            return lmoney;
        }

        public int getSale() {
            return sale;
        }

        public String getZymoney() {
            return zymoney;
        }

        public int getYcollect() {
            return ycollect;
        }

        /**
         * One of the two setters; the new value is what any later writeToParcel carries.
         */
        public void setYcollect(int ycollect) {
            this.ycollect = ycollect;
        }

        public int getStatus() {
            return status;
        }

        public int getPeople() {
            return people;
        }

        /**
         * The other setter; like ycollect, a changed value travels in later parcels.
         */
        public void setPeople(int people) {
            this.people = people;
        }

        public String getTao_id() {
            return tao_id;
        }

        public long getStime() {
            return stime;
        }

        public long getEtime() {
            return etime;
        }

        public String getCstime() {
            return cstime;
        }

        public String getCetime() {
            return cetime;
        }

        public int getIsend() {
            return isend;
        }

        public String getMer_address() {
            return mer_address;
        }

        public List<PatternBean> getPattern() {
            return pattern;
        }

        /**
         * One group-size option: snum people, ymoney 摇金 each.
         */
        public static class PatternBean implements Parcelable {
            /**
             * The number of people in this group option.
             */
            private int snum;
            private String ymoney;

            /**
             * This is the only constructor, so in this class a PatternBean is built only from a
             * Parcel.
             */
            protected PatternBean(Parcel in) {
                snum = in.readInt();
                ymoney = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Same order as the Parcel constructor: snum first, then ymoney.
                dest.writeInt(snum);
                dest.writeString(ymoney);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used by createTypedArrayList in DataBean to rebuild the pattern list.
             */
            public static final Creator<PatternBean> CREATOR = new Creator<PatternBean>() {
                @Override
                public PatternBean createFromParcel(Parcel in) {
                    return new PatternBean(in);
                }

                @Override
                public PatternBean[] newArray(int size) {
                    return new PatternBean[size];
                }
            };

            public int getSnum() {
                return snum;
            }

            public String getYmoney() {
                return ymoney;
            }
        }
    }
}
