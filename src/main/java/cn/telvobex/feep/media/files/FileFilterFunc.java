/*
 * Adapts a FileFilter to an untyped Func1 for Observable.filter. call casts each element to
 * FileItem and returns the boxed accepts result.
 */
package cn.telvobex.feep.media.files;

import rx.functions.Func1;

final class FileFilterFunc implements Func1 {
    private final FileFilter filter;

    private FileFilterFunc(FileFilter filter) {
        this.filter = filter;
    }

    static Func1 of(FileFilter filter) {
        return new FileFilterFunc(filter);
    }

    @Override
    public Object call(Object o) {
        return this.filter.accepts((FileItem) o);
    }
}
