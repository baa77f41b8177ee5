package androidx.databinding;

/** Stand-in for the class the data-binding compiler generates in the app: it joins the app's mappers.
 * Joined: those in the build (the app mapper mini.tools.minecrafttextures joins the others once it builds). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new mini.moon.iapv4.DataBinderMapperImpl());
    }
}
