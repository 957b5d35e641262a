package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: hands each lookup on to the app's mapper, the app layouts that mapper
 * does not list, and the ad module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.bd.ad.v.game.center.DataBinderMapperImpl());
        addMapper(new com.bd.ad.v.game.center.databinding.UnlistedLayoutsBinderMapper());
        addMapper(new com.beltaren.havefun.DataBinderMapperImpl());
    }
}
