package com.bd.ad.v.game.center.mine.viewModel;

import com.bd.ad.v.game.center.api.API;

/** The community tab of the personal homepage; it shows the homepage's data. */
public class PersonalCommunityViewModel extends PersonalHomepageViewModel {

    public PersonalCommunityViewModel(API api) {
        super(api);
    }
}
