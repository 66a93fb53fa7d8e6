/* Shared by the app's local pages: calls to the app through the bridge it adds as window.android. */
var App = {
  /** Calls the app's method `name` with the given arguments; undefined outside the app. */
  call: function (name) {
    if (!window.android || !window.android[name]) return undefined;
    return window.android[name].apply(window.android, Array.prototype.slice.call(arguments, 1));
  }
};
