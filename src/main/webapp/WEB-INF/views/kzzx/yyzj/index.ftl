<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>应用组件</title></head>
<body><h1>应用组件</h1></body>
</html>
