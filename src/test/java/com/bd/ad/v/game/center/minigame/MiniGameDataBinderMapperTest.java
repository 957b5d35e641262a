/*
 * Checks that each binding id in the mini-game module's BR class is turned back into its own field
 * name by two mappers. One is the mini-game module's own mapper, found among the dependencies of
 * the mapper in com.beltaren.havefun. The other is that mapper itself. Each public BR field's
 * static int value is passed in and must come back as the field's name.
 */
package com.bd.ad.v.game.center.minigame;

import androidx.databinding.DataBinderMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

// The app's data binding reaches the mini-game module's mapper as a dependency and asks it for the name of a binding id.
@RunWith(RobolectricTestRunner.class)
public class MiniGameDataBinderMapperTest {
    @Test
    public void theMiniGameMapperNamesEachBindingIdOfTheMiniGameModule() throws Exception {
        DataBinderMapper miniGameMapper = null;
        // The simple name DataBinderMapperImpl resolves to this package's class. If several
        // dependencies match, the last one wins; if none does, the call below throws.
        for (DataBinderMapper mapper : new com.beltaren.havefun.DataBinderMapperImpl().collectDependencies()) {
            if (mapper instanceof DataBinderMapperImpl) {
                miniGameMapper = mapper;
            }
        }
        for (Field id : BR.class.getFields()) {
            // getInt(null) reads the static field; the mapper must map that int back to exactly
            // the field's name.
            assertEquals(id.getName(), miniGameMapper.convertBrIdToString(id.getInt(null)));
        }
    }

    @Test
    public void theMapperThatListsTheMiniGameModuleNamesEachOfItsBindingIdsTheSameWay() throws Exception {
        DataBinderMapper mapper = new com.beltaren.havefun.DataBinderMapperImpl();
        for (Field id : BR.class.getFields()) {
            assertEquals(id.getName(), mapper.convertBrIdToString(id.getInt(null)));
        }
    }
}
