// Starts the article page's helpers once the page has loaded. window.talrotia is the app's own bridge and is left alone.
$(function () {
    new Blazy({ selector: '.b-lazy' });
    AOS.init();
});
