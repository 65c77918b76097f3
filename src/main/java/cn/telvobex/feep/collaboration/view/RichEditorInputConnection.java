/*
 * Wraps another InputConnection and forwards nearly every call to it unchanged; only the delete
 * key is rerouted, to a RichEditor. sendKeyEvent intercepts KEYCODE_DEL and, on key release, runs
 * a JavaScript delete command in the editor instead of passing the event on. A few methods answer
 * locally without touching the target: code-point deletion, meta-state clearing and content
 * commits return false, getHandler returns null, and closeConnection does nothing. Both
 * collaborators are set once in the constructor, and forwarding calls dereference target, so a
 * null target would throw.
 */
package cn.telvobex.feep.collaboration.view;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import jp.wasabeef.richeditor.RichEditor;

public class RichEditorInputConnection implements InputConnection {

    /**
     * Receives every forwarded call and is never replaced after construction.
     */
    private InputConnection target;
    /**
     * Used only by sendKeyEvent, to delete through the editor's web content.
     */
    private RichEditor editor;

    public RichEditorInputConnection(InputConnection target, RichEditor editor) {
        this.target = target;
        this.editor = editor;
    }

    @Override
    public CharSequence getTextBeforeCursor(int n, int flags) {
        return target.getTextBeforeCursor(n, flags);
    }

    @Override
    public CharSequence getTextAfterCursor(int n, int flags) {
        return target.getTextAfterCursor(n, flags);
    }

    @Override
    public CharSequence getSelectedText(int flags) {
        return target.getSelectedText(flags);
    }

    @Override
    public int getCursorCapsMode(int reqModes) {
        return target.getCursorCapsMode(reqModes);
    }

    @Override
    public ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
        return target.getExtractedText(request, flags);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        return target.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        // Nothing is deleted and false is reported, unlike deleteSurroundingText, which forwards
        // to the target.
        return false;

    }

    @Override
    public boolean setComposingText(CharSequence text, int newCursorPosition) {
        return target.setComposingText(text, newCursorPosition);
    }

    @Override
    public boolean setComposingRegion(int start, int end) {
        return target.setComposingRegion(start, end);
    }

    @Override
    public boolean finishComposingText() {
        return target.finishComposingText();
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        return target.commitText(text, newCursorPosition);
    }

    @Override
    public boolean commitCompletion(CompletionInfo text) {
        return target.commitCompletion(text);
    }

    @Override
    public boolean commitCorrection(CorrectionInfo correctionInfo) {
        return target.commitCorrection(correctionInfo);
    }

    @Override
    public boolean setSelection(int start, int end) {
        return target.setSelection(start, end);
    }

    @Override
    public boolean performEditorAction(int editorAction) {
        return target.performEditorAction(editorAction);
    }

    @Override
    public boolean performContextMenuAction(int id) {
        return target.performContextMenuAction(id);
    }

    @Override
    public boolean beginBatchEdit() {
        return target.beginBatchEdit();
    }

    @Override
    public boolean endBatchEdit() {
        return target.endBatchEdit();
    }

    /**
     * The delete key is handled by the editor itself on key up; every other key
     * goes to the wrapped connection.
     */
    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Starts true so that both the down and up events of the delete key report as handled,
        // even though only the up event does any work; other keys return whatever the target
        // reports.
        boolean isLater = true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // The DOM 'delete' command removes the current selection or the character before
                // the caret in the editor's page, so one key press deletes once.
                editor.loadUrl("javascript:document.execCommand('delete', false, null);");
            }
        } else {
            isLater = target.sendKeyEvent(event);
        }
        return isLater;
    }

    @Override
    public boolean clearMetaKeyStates(int states) {
        // Returns false without forwarding, so meta states held by the target are left as they
        // are.
        return false;
    }

    @Override
    public boolean reportFullscreenMode(boolean enabled) {
        return target.reportFullscreenMode(enabled);
    }

    @Override
    public boolean performPrivateCommand(String action, Bundle data) {
        return target.performPrivateCommand(action, data);
    }

    /**
     * requestCursorUpdates exists only from API level 21, hence the target annotation.
     */
    @TargetApi(21)
    @Override
    public boolean requestCursorUpdates(int cursorUpdateMode) {
        return target.requestCursorUpdates(cursorUpdateMode);
    }

    @Override
    public Handler getHandler() {
        // Returns null rather than the target's handler.
        return null;
    }

    /**
     * Does not close the wrapped target connection.
     */
    @Override
    public void closeConnection() {
    }

    /**
     * Content commits from the input method are not supported.
     */
    @Override
    public boolean commitContent(@NonNull InputContentInfo inputContentInfo, int flags, @Nullable Bundle opts) {
        // Answered here without consulting the target, even if the target could accept the
        // content.
        return false;
    }
}
