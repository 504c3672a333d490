/*
 * Empty nested interfaces named for HTTP methods, serving only as distinct marker types.
 */
package com.github.bratetra.lab.leisure.common.model.validator;

public interface ValidatorGroup {

    interface Delete {

    }

    interface Get {

    }

    interface Post {

    }

    interface Put {

    }

    interface Patch {

    }

}
